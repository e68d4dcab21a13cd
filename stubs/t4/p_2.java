package t4;

/** Stand-in for DataTransport's transport context, not the real library: a backend name. */
public record p_2(String backend) {
}
