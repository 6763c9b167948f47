/* Stand-in for a Play services request parcel under the name app.dispatch2.TaggedAdapter's kind 18 sends (not served): a Parcelable. */
package app.requests

abstract class ListenerRequest : android.os.Parcelable
