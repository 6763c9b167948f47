/* Stand-in for the reCAPTCHA client's action type (not served here): plain. */
package com.google.android.recaptcha

class RecaptchaAction
