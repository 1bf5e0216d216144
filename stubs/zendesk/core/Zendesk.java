/*
 * Stand-in for the Zendesk Support SDK (zendesk.core, zendesk.support), which is not served; only
 * what this project calls, written from its callers.
 */
package zendesk.core;

import android.content.Context;

/**
 * Core of the Support SDK: holds the help center address, the client ids and the identity that
 * Support uses. There is no server; nothing is sent.
 */
public enum Zendesk {
    INSTANCE;

    private Context context;
    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.context = context.getApplicationContext();
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    /** True once {@link #init} has been called. */
    public boolean isInitialized() {
        return context != null;
    }
}
