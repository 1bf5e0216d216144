/*
 * Stand-in for the Zendesk Support SDK (zendesk.core, zendesk.support), which is not served; only
 * what this project calls, written from its callers.
 */
package zendesk.core;

/** An identity with no name or e-mail. */
public class AnonymousIdentity implements Identity {
}
