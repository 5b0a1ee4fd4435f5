package unnamed;

public final class StringConcat {
    /**
     * The parts joined in order; null parts read as "null".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
