// Stand-in for krdb (renamed Realm Kotlin, not served here): the query language subset the app
// uses: comparisons (== = != < <= > >= BEGINSWITH ENDSWITH CONTAINS, [c]), AND/&&, OR/||,
// NOT/!, ANY/SOME/ALL/NONE, parentheses, TRUEPREDICATE/FALSEPREDICATE, $N arguments, nil/true/false/numbers/strings,
// key paths with @links.Class.property, @count/@size, and SORT(...), DISTINCT(...), LIMIT(n).
package io.github.xilinjia.krdb.internal.interop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class QueryParser {
    interface Node {
        boolean test(MemStore.Query q, Object o);
    }

    private interface Operand {
        List<Object> values(MemStore.Query q, Object o);
    }

    private final String s;
    private final List<List<Object>> args;
    private int pos;

    private QueryParser(String s, List<List<Object>> args) {
        this.s = s;
        this.args = args;
    }

    /** Parses text into q: the predicate is ANDed with any predicate q already has. */
    static void parseInto(MemStore.Query q, String text, List<List<Object>> args) {
        QueryParser p = new QueryParser(text, args);
        Node n = p.or();
        while (true) {
            String w = p.peekWord();
            if (w == null) break;
            String u = w.toUpperCase(Locale.ROOT);
            if (u.equals("SORT")) {
                p.word(); p.expect("(");
                do {
                    String path = p.word();
                    String dir = p.word().toUpperCase(Locale.ROOT);
                    q.sorts.add(new Object[] {path, dir.startsWith("ASC")});
                } while (p.accept(","));
                p.expect(")");
            } else if (u.equals("DISTINCT")) {
                p.word(); p.expect("(");
                do q.distinct.add(p.word()); while (p.accept(","));
                p.expect(")");
            } else if (u.equals("LIMIT")) {
                p.word(); p.expect("(");
                q.limit = Long.parseLong(p.word());
                p.expect(")");
            } else break;
        }
        p.ws();
        if (p.pos < p.s.length()) throw new IllegalArgumentException("Invalid query: '" + text + "' at " + p.pos);
        Node prev = q.pred;
        q.pred = prev == null ? n : (qq, o) -> prev.test(qq, o) && n.test(qq, o);
    }

    private Node or() {
        Node l = and();
        while (accept("||") || acceptWord("OR")) {
            Node a = l, b = and();
            l = (q, o) -> a.test(q, o) || b.test(q, o);
        }
        return l;
    }

    private Node and() {
        Node l = not();
        while (accept("&&") || acceptWord("AND")) {
            Node a = l, b = not();
            l = (q, o) -> a.test(q, o) && b.test(q, o);
        }
        return l;
    }

    private Node not() {
        if (acceptWord("NOT") || (peekIs("!") && !peekIs("!=") && accept("!"))) {
            Node n = not();
            return (q, o) -> !n.test(q, o);
        }
        if (accept("(")) {
            Node n = or();
            expect(")");
            return n;
        }
        if (acceptWord("TRUEPREDICATE")) return (q, o) -> true;
        if (acceptWord("FALSEPREDICATE")) return (q, o) -> false;
        // ANY/SOME (the default: one value of a list path matches), ALL, NONE
        String quantifier = acceptWord("ANY") || acceptWord("SOME") ? "ANY" : acceptWord("ALL") ? "ALL" : acceptWord("NONE") ? "NONE" : "ANY";
        Operand l = operand();
        String op = op();
        // Only the [c] modifier is read. Realm's query language also accepts [d] and [cd] for
        // diacritic-insensitive string comparison, but here either of those makes the following
        // operand() call fail, because '[' cannot start a word.
        boolean ci = accept("[c]");
        Operand r = operand();
        return (q, o) -> {
            for (Object a : l.values(q, o)) {
                boolean any = false;
                for (Object b : r.values(q, o)) if (holds(op, a, b, ci)) { any = true; break; }
                if (any && !quantifier.equals("ALL")) return quantifier.equals("ANY");
                if (!any && quantifier.equals("ALL")) return false;
            }
            return !quantifier.equals("ANY");
        };
    }

    private String op() {
        // The operator list has no BETWEEN and no IN, though Realm's query language supports both,
        // so a predicate that uses either stops here with "operator expected".
        for (String o : new String[] {"==", "!=", "<=", ">=", "=", "<", ">"}) if (accept(o)) return o;
        for (String o : new String[] {"BEGINSWITH", "ENDSWITH", "CONTAINS", "LIKE"}) if (acceptWord(o)) return o;
        throw new IllegalArgumentException("Invalid query: operator expected in '" + s + "' at " + pos);
    }

    private Operand operand() {
        ws();
        if (pos >= s.length()) throw new IllegalArgumentException("Invalid query: '" + s + "'");
        char c = s.charAt(pos);
        if (c == '\'' || c == '"') {
            int end = s.indexOf(c, pos + 1);
            String lit = s.substring(pos + 1, end);
            pos = end + 1;
            return constant(lit);
        }
        String w = word();
        String u = w.toUpperCase(Locale.ROOT);
        if (w.startsWith("$")) {
            List<Object> a = args.get(Integer.parseInt(w.substring(1)));
            return (q, o) -> a;
        }
        if (u.equals("NIL") || u.equals("NULL")) return constant(null);
        if (u.equals("TRUE")) return constant(true);
        if (u.equals("FALSE")) return constant(false);
        if (Character.isDigit(c) || c == '-') {
            if (w.contains(".")) return constant(Double.parseDouble(w));
            return constant(Long.parseLong(w));
        }
        // Any other word becomes a key path, SUBQUERY included. Realm's SUBQUERY(...) form is
        // therefore not recognized, and parsing fails at the parenthesis that follows.
        return (q, o) -> values(q, o, w);
    }

    private static Operand constant(Object v) {
        List<Object> l = Collections.singletonList(v);
        return (q, o) -> l;
    }

    // ------------------------------------------------------------ key paths

    static List<Object> values(MemStore.Query q, Object root, String path) {
        List<Object> cur = new ArrayList<>();
        cur.add(root);
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            List<Object> next = new ArrayList<>();
            // Only @count and @size are handled specially here. Realm's aggregate key paths @min,
            // @max, @sum and @avg have no branch of their own, so they fall through to the
            // ordinary property lookup below, as if they were property names.
            if (part.equals("@count") || part.equals("@size")) {
                for (Object o : cur) next.add((long) (o instanceof MemStore.Coll ? sizeOf((MemStore.Coll) o) : o == null ? 0 : 1));
                cur = next;
                continue;
            }
            if (part.equals("@links")) {
                MemStore.ClassDef src = q.db.cls(parts[++i]);
                MemStore.Prop prop = src.prop(parts[++i]);
                for (Object o : expand(cur)) if (o instanceof MemStore.Obj) next.addAll(MemStore.backlinks(q.db, src, prop, (MemStore.Obj) o));
                cur = next;
                continue;
            }
            for (Object o : expand(cur)) {
                if (!(o instanceof MemStore.Obj)) { next.add(null); continue; }
                MemStore.Obj obj = (MemStore.Obj) o;
                MemStore.Prop p = obj.cls.prop(part);
                if (p == null) throw new IllegalArgumentException("Invalid query: no property '" + part + "' in class " + obj.cls.name);
                if (p.type == 14) {
                    MemStore.ClassDef src = q.db.cls(p.linkTarget);
                    next.add(new ArrayList<Object>(MemStore.backlinks(q.db, src, src.prop(p.linkOrigin), obj)));
                } else next.add(obj.values.get(p.key));
            }
            cur = next;
        }
        // a collection at the end of the path is compared element by element, except for @count
        List<Object> out = new ArrayList<>();
        for (Object o : cur) {
            if (o instanceof MemStore.Coll) out.addAll(items((MemStore.Coll) o));
            else if (o instanceof List) out.addAll((List<?>) o);
            else out.add(o);
        }
        return out;
    }

    private static List<Object> expand(List<Object> cur) {
        List<Object> out = new ArrayList<>();
        for (Object o : cur) {
            if (o instanceof MemStore.Coll) out.addAll(items((MemStore.Coll) o));
            else if (o instanceof List) out.addAll((List<?>) o);
            else out.add(o);
        }
        return out;
    }

    private static List<Object> items(MemStore.Coll c) {
        return c.kind == 4 ? new ArrayList<>(c.map.values()) : c.items;
    }

    private static int sizeOf(MemStore.Coll c) {
        return c.kind == 4 ? c.map.size() : c.items.size();
    }

    static Object single(MemStore.Query q, Object o, String path) {
        if (!(o instanceof MemStore.Obj) && path.equals("self")) return o;
        List<Object> v = values(q, o, path);
        return v.isEmpty() ? null : v.get(0);
    }

    // ------------------------------------------------------------ comparison

    static int compareNullsFirst(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        Integer c = compare(a, b);
        return c == null ? 0 : c;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Integer compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        return null;
    }

    private static boolean holds(String op, Object a, Object b, boolean ci) {
        if (a == null || b == null) {
            boolean same = a == b;
            return op.equals("==") || op.equals("=") ? same : op.equals("!=") && !same;
        }
        if (a instanceof String && b instanceof String) {
            String x = (String) a, y = (String) b;
            if (ci) { x = x.toLowerCase(Locale.ROOT); y = y.toLowerCase(Locale.ROOT); }
            switch (op) {
                case "BEGINSWITH": return x.startsWith(y);
                case "ENDSWITH": return x.endsWith(y);
                case "CONTAINS": return x.contains(y);
                case "LIKE": return x.matches(y.replace("*", ".*").replace("?", "."));
                default: break;
            }
            a = x; b = y;
        }
        if (a instanceof MemStore.Obj || b instanceof MemStore.Obj || a instanceof Boolean || b instanceof Boolean) {
            boolean same = a instanceof MemStore.Obj ? a == b : a.equals(b);
            return op.equals("==") || op.equals("=") ? same : op.equals("!=") && !same;
        }
        Integer c = compare(a, b);
        if (c == null) return op.equals("!=") && !a.equals(b);
        switch (op) {
            case "==": case "=": return c == 0;
            case "!=": return c != 0;
            case "<": return c < 0;
            case "<=": return c <= 0;
            case ">": return c > 0;
            case ">=": return c >= 0;
            default: return false;
        }
    }

    // ------------------------------------------------------------ tokens

    private void ws() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    private boolean peekIs(String t) {
        ws();
        return s.startsWith(t, pos);
    }

    private boolean accept(String t) {
        ws();
        if (s.startsWith(t, pos)) { pos += t.length(); return true; }
        return false;
    }

    private void expect(String t) {
        if (!accept(t)) throw new IllegalArgumentException("Invalid query: '" + t + "' expected in '" + s + "' at " + pos);
    }

    private String peekWord() {
        int save = pos;
        String w = scanWord();
        pos = save;
        return w.isEmpty() ? null : w;
    }

    private boolean acceptWord(String w) {
        int save = pos;
        String got = peekWord() == null ? null : word();
        if (got != null && got.equalsIgnoreCase(w)) return true;
        pos = save;
        return false;
    }

    private String word() {
        String w = scanWord();
        if (w.isEmpty()) throw new IllegalArgumentException("Invalid query: '" + s + "' at " + pos);
        return w;
    }

    /** The word that starts at pos after blanks, or "" where none does. */
    private String scanWord() {
        ws();
        int start = pos;
        while (pos < s.length()) {
            char c = s.charAt(pos);
            if (Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '@' || c == '.' || (c == '-' && pos == start)) pos++;
            else break;
        }
        return s.substring(start, pos);
    }
}
