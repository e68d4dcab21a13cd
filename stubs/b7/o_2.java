package b7;

import java.util.List;

/** Stand-in for the Wear data layer's GetConnectedNodesResult, not the real library: b() the nodes. */
public record o_2(List<n_2> b) {}
