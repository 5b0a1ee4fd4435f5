// Stand-in for R8-renamed internals of a media listener (g, a(int), b(int), c(int, float)) that merged program code reads (not served under this name).
package unnamed;

public interface k61 {
    void g();

    void a(int value);

    void b(int errorCode);

    void c(int age, float value);
}
