/*
 * Stand-in for the Zendesk Support SDK (zendesk.core, zendesk.support), which is not served; only
 * what this project calls, written from its callers.
 */
package zendesk.core;

/** Who the Support SDK's requests are made for. */
public interface Identity {
}
