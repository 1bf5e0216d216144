/*
 * Stand-in for the Zendesk Support SDK (zendesk.core, zendesk.support), which is not served; only
 * what this project calls, written from its callers.
 */
package zendesk.support;

import zendesk.core.Zendesk;

/** The Support SDK, set up on an initialised {@link Zendesk} core. */
public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public void init(Zendesk zendesk) {
        if (!zendesk.isInitialized()) {
            throw new IllegalStateException("zendesk.core.Zendesk.init has not been called");
        }
        this.zendesk = zendesk;
    }

    /** True once {@link #init} has been called. */
    public boolean isInitialized() {
        return zendesk != null;
    }
}
