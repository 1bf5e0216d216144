/*
 * Stand-in for the resource class of the Zendesk messaging UI library (zendesk.ui.android), which
 * is not served. It holds the one id that the code of this project looks up; the id is not in the
 * app's resources, so the value only has to be fixed and distinct from the ids aapt assigns
 * (the app uses package 0x7f, the framework 0x01).
 */
package zendesk.ui.android;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int zuia_conversation_title = 0x7e0b0001;
    }
}
