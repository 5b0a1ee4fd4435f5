// Stand-in for R8-renamed internals of Retrofit (a call's callback) that merged program code reads (not served under this name).
package unnamed;

public interface jl {
    void j(zg0 call, Throwable failure);

    void C(zg0 call, yn6 response);
}
