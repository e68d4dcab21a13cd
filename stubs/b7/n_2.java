package b7;

/** Stand-in for the Wear data layer's Node, not the real library: a() the node id, U() its display name. */
public record n_2(String a, String U) {}
