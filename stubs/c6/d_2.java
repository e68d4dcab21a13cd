package c6;

/** Stand-in for GoogleApi, not the real library: only its default settings a_2.c. */
public final class d_2 {
    private d_2() {}

    public static final class a_2 {
        public static final a_2 c = new a_2();

        private a_2() {}
    }
}
