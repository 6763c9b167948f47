/* Stand-in for a Play services request parcel under the name app.dispatch2.TaggedAdapter sends (not served): a Parcelable. */
package app.frames

abstract class Frame : android.os.Parcelable
