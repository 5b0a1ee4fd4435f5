// Stand-in for R8-renamed internals of Retrofit (its HTTP exception over a converted response) (not served under
// this name): only the shape its callers use.
package unnamed;

public class HttpResponseException extends RuntimeException {
    public final transient yn6 response;

    public HttpResponseException(yn6 response) {
        this.response = response;
    }
}
