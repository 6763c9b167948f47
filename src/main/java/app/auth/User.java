/*
 * Immutable holder of a user id whose equality and hash code depend only on that uid; EMPTY
 * carries a null uid and stands for no signed-in user.
 */
package app.auth;

public final class User {

  public static final User EMPTY = new User(null);
  public final String uid;

  public User(String uid) {
    this.uid = uid;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Requires the exact class, so a subclass instance never compares equal to a User.
    if (other != null && User.class == other.getClass()) {
      String otherUid = ((User) other).uid;
      return uid != null ? uid.equals(otherUid) : otherUid == null;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return uid != null ? uid.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "User(uid:" + uid + ")";
  }
}
