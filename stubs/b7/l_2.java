package b7;

/** Stand-in for the Wear data layer's SendMessageResult, not the real library: H() status, b0() success. */
public record l_2(boolean b0) {
    public l_2 H() {
        return this;
    }
}
