/*
 * One entry of the release history as the release card (UiLambda case 5) names it.
 */
package releases

typealias ReleaseInfo = app.update2.ReleaseNote
