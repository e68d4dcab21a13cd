package encoding;

/** Stand-in for DataTransport's payload encoding, not the real library. */
public record PayloadEncoding(String name) {
}
