/*
 * Declares no members; it only names the type that AmplitudeAnalytics implements.
 */
package cyvizo.shared.analytics;

public interface Analytics {
}
