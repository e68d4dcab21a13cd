package transport;

/** Stand-in for DataTransport's transport context, not the real library: a backend name. */
public record TransportContext(String backend) {
}
