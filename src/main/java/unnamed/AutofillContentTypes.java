/*
 * Calls m87.b once for each autofill hint name when the class initializes, in the listed order.
 * Only the result for "password" is kept, in b, and every other result is discarded.
 */
package unnamed;

public final class AutofillContentTypes {
    /**
     * Shared instance; the class holds no instance state.
     */
    public static final AutofillContentTypes a = new AutofillContentTypes();
    public static final nd b;

    static {
        m87.b("username");
        // b is assigned inside the same static initializer, so any read of b first runs the whole
        // block, including the calls listed before and after this one.
        b = m87.b("password");
        m87.b("emailAddress");
        m87.b("newUsername");
        m87.b("newPassword");
        m87.b("postalAddress");
        m87.b("postalCode");
        m87.b("creditCardNumber");
        m87.b("creditCardSecurityCode");
        m87.b("creditCardExpirationDate");
        m87.b("creditCardExpirationMonth");
        m87.b("creditCardExpirationYear");
        m87.b("creditCardExpirationDay");
        m87.b("addressCountry");
        m87.b("addressRegion");
        m87.b("addressLocality");
        m87.b("streetAddress");
        m87.b("extendedAddress");
        m87.b("extendedPostalCode");
        m87.b("personName");
        m87.b("personGivenName");
        m87.b("personFamilyName");
        m87.b("personMiddleName");
        m87.b("personMiddleInitial");
        m87.b("personNamePrefix");
        m87.b("personNameSuffix");
        m87.b("phoneNumber");
        m87.b("phoneNumberDevice");
        m87.b("phoneCountryCode");
        m87.b("phoneNational");
        m87.b("gender");
        m87.b("birthDateFull");
        m87.b("birthDateDay");
        m87.b("birthDateMonth");
        m87.b("birthDateYear");
        m87.b("smsOTPCode");
    }
}
