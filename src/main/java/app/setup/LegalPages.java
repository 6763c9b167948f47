/*
 * Holds the text of the in-app legal pages and a composable screen that shows them. PolicyScreen
 * caches a state object in the composer, builds a back callback tied to that state, and passes a
 * content lambda to UiComponents.showIconRow. When the body is skipped, it still registers a
 * restart block so the screen can be recomposed with the same modifier and flags. The static
 * policies list is plain data: two groups, each with a title, a one-line summary and an ordered
 * list of heading and body pairs.
 */
package app.setup;

import java.util.List;

import r0.b1_2;
import r0.n1_2;
import app.motion.SheetDefaultProvider;
import app.ui2.UiComponents;

/**
 * Never instantiated: the class is abstract and every member is static.
 */
public abstract class LegalPages {

    /**
     * Composable entry point. Only the low two bits of changed are read here, and the whole value
     * is passed on to the restart block.
     */
    public static final void PolicyScreen(h1.o_2 modifier, r0.e0_2 composer, int changed) {
        composer.Y(-965943554);
        // The body runs only when composer.O agrees. With changed = 2 the second argument is
        // false, while changed = 0 or 1 makes it true; the low bit is passed as the first
        // argument.
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            Object initial = composer.L();
            // On the first composition the slot holds the r0.j_2.a marker, so the
            // SheetDefaultProvider is created once and stored. Later passes reuse the stored
            // object.
            if (initial == r0.j_2.a) {
                initial = new SheetDefaultProvider(24);
                composer.h0(initial);
            }
            // The cached provider is handed to e1.k_2.c with no keys, and the returned object
            // serves as the state for the rest of the screen.
            b1_2 scrollState = (b1_2) e1.k_2.c(new Object[0], (kotlin.jvm.functions.Function0) initial, composer);
            // Recomputed on every pass from the current state, so the flag given to t5.t_2.a
            // follows changes in g().
            final boolean enabled = scrollState.g() >= 0;
            boolean stateChanged = composer.f(scrollState);
            Object onBack = composer.L();
            // The callback is rebuilt whenever composer.f reports a different state object, so it
            // never holds an outdated state; otherwise the cached SetStatus is reused.
            if (stateChanged || onBack == r0.j_2.a) {
                onBack = new SetStatus(scrollState, 0);
                composer.h0(onBack);
            }
            t5.t_2.a(enabled, (kotlin.jvm.functions.Function0) onBack, composer, 0, 0);
            // The content lambda is wrapped by b1.n_2.d under a fixed key and captures the same
            // state as the back callback, so both act on one object.
            // The readable page content reads and writes the selected page through an int state.
            UiComponents.showIconRow(modifier, SettingsContentLambdaKt.settingsContent(new androidx.compose.runtime.MutableIntState() {
                @Override public int getIntValue() { return scrollState.g(); }
                @Override public void setIntValue(int value) { scrollState.h(value); }
            }, 1));
        } else {
            // Skipped pass: nothing is drawn, and the cached values stay as they are.
            composer.R();
        }
        n1_2 scope = composer.r();
        // A null scope means there is nothing to restart. Otherwise the block stored in d repeats
        // this call with the same modifier and changed value.
        if (scope != null) {
            scope.d = new IndicatorContent(modifier, changed, 0);
        }
    }

    /**
     * The privacy group has ten sections and the terms group seven. Section titles carry their own
     * numbers, so the order in each array must match that numbering, and adding or removing a
     * section means renumbering every title after it.
     */
    public static final List<ItemGroup> policies = (List) h7.g_2.L(new ItemGroup[]{new ItemGroup("Privacy Policy", "How Lumora Labs handles information in the Lumora app: what stays on your phone, what is sent to Google and what we keep.", h7.g_2.L(new kotlin.Pair[]{new kotlin.Pair("1. What stays on your phone", "Your documents, their search data, your pictures and your Gemini API key are stored on this phone. The key is stored encrypted. It goes only to Google, with the requests the app makes, and is never sent to Lumora Labs. A copy of your activation details is kept on the phone for the Profile page. The app does not save your conversations to the phone."), new kotlin.Pair("2. What is sent to Google when you add content", "Using your key, the app sends Google Gemini what it needs to work. When you add a document, this is the whole PDF, or the text of a Word, text or Markdown file, followed by its sections to prepare search, and its title, section titles and a short excerpt to write a short description. For a picture, its title and description are sent; the picture itself stays on your phone. Editing sends the changed text again, and changing a document's title can send all its sections again."), new kotlin.Pair("3. What is sent to Google during a conversation", "Your voice, the search questions, the passages found with their document titles, section names and page numbers, and the titles of your documents and pictures with the documents' short descriptions. While the app stays open, the text of your recent conversation can be sent again when a new connection starts. The date and time on your phone are sent when a reply needs them. Testing your key and listing extra voices also contact Google. Google handles all of this under its own terms for your key."), new kotlin.Pair("4. What we keep", "When you buy or start a free trial we keep the name, email and phone number you enter, your activation code, the payment or trial record and the plan dates. Your name, email, phone number and plan details are stored with the code in our licence database on Google Firebase. When the app is activated, that database also stores an anonymous id for the phone, the phone model and the times of activation and last use. We do not receive your documents, your questions or your voice."), new kotlin.Pair("5. Payments", "Payments are handled by Razorpay. We do not see or store your card or bank details. We keep the payment reference and amount so we can match a payment to a code."), new kotlin.Pair("6. Crash reports and usage counts", "Off unless you turn on Send crash reports in Settings. When on, the app sends crash reports and a few usage counts (a document was added, a document was deleted, a conversation was started) to Google Firebase. Firebase also records standard technical details of its own, such as the phone model, Android version, app use and an identifier for the installation. Your questions, documents and key are not included."), new kotlin.Pair("7. Bug reports", "When you send a bug report from the app, we receive what you write and your email address and, if the phone is activated, your name and activation code, plus the app version, phone model and Android version. We keep it to look into the problem and reply to you."), new kotlin.Pair("8. App updates", "The app checks updates.lumora.example for a new version and downloads updates from there. Like any web request, this shows the server your IP address."), new kotlin.Pair("9. Sharing and retention", "We share information only with providers that help us run our business (for example email, payments and Google Firebase), or when the law requires it. We keep activation and purchase details only as long as needed for the purposes above."), new kotlin.Pair("10. Your choices", "You can remove your key, delete your documents and pictures or uninstall the app at any time. Uninstalling removes what is stored on the phone, not the activation and purchase details we keep. To access, correct or delete those, write to support@lumora.example.")})), new ItemGroup("Terms & Conditions", "By using Lumora you agree to these terms.", h7.g_2.L(new kotlin.Pair[]{new kotlin.Pair("1. Using the app", "Lumora is a voice assistant that answers from the documents you add. You need an activation code to use it, and each code is for the phone it is activated on. It also needs Android 8 or newer on a 64-bit Arm phone, an internet connection and your own Google Gemini API key. If you reinstall the app or change phones, write to us."), new kotlin.Pair("2. Your documents and key", "You are responsible for the documents you add and for the Gemini API key you use, including any Google charges or limits on that key. Only add documents you have the right to use."), new kotlin.Pair("3. Answers", "Answers come from your documents and an AI model, and can be incomplete or wrong. Check anything important before you rely on it."), new kotlin.Pair("4. Plans and codes", "A plan runs for the period shown on your code. A code can be revoked if it is misused or shared. Do not resell or share codes."), new kotlin.Pair("5. No refunds", "Once an activation code is issued, it is not refundable. Please be sure before you buy. If money was taken but you did not receive a code, or you were charged twice for the same purchase, write to us with the payment reference and we will fix it or return the extra amount to the original payment method."), new kotlin.Pair("6. Support", "For help with your code or the app, use Report a bug under Help & Support, or write to support@lumora.example."), new kotlin.Pair("7. Changes", "We may update the app and these terms. Continuing to use the app after an update means you accept the new terms.")}))});
}
