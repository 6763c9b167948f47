/* The reCAPTCHA tasks client app.dispatch2.TaggedAdapter runs an action on (not served): plain. */
package com.google.android.recaptcha

import com.google.android.gms.tasks.Task

interface RecaptchaTasksClient {
    fun executeTask(action: RecaptchaAction): Task<String>
}
