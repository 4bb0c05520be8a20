/*
 * One precompiled pattern: anchored at both ends, it accepts exactly eleven digits, so 12345678901
 * matches while 1234567890 or digits with a space do not.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * What a phone number looks like to the app and its server: 11 digits.
 */
public class PhonePatterns {
    public static final Pattern PHONE = Pattern.compile("^\\d{11}$");
}
