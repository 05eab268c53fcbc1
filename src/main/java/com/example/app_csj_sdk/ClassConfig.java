/*
 * Mutable static references to activity classes; UserAgreementActivity builds its Intents from
 * these rather than naming the classes directly.
 */
package com.example.app_csj_sdk;

public class ClassConfig {
    public static Class<?> TermsActivity = TermsActivity.class;
    public static Class<?> PrivacyPolicyActivity = PrivacyPolicyActivity.class;
    public static Class<?> MainActivity = MainActivity.class;
    public static Class<?> UserAgreementActivity  = UserAgreementActivity.class;
}
