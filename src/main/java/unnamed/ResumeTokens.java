/*
 * Holds one shared NamedToken constant named RESUME_TOKEN, built with byte 3.
 */
package unnamed;

public abstract class ResumeTokens  {
    public static final NamedToken RESUME_TOKEN = new NamedToken("RESUME_TOKEN", (byte) 3);
}
