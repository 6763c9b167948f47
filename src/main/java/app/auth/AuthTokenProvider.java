package app.auth;

import app.audio.AudioUtils;
import app.audio.AuthUnavailableException;
import app.auth.client.AuthClient;
import app.component.ComponentRegistry;
import app.registry.RegistrationCallback;
import app.sort.TaskExecutors;
import search.UserListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AuthTokenProvider extends AudioUtils {
  public final TokenListener internalListener = new TokenListener(this);

  public UserListener listener;

  public boolean forceRefresh;

  public int tokenCounter;

  public AuthClient auth;

  public AuthTokenProvider(ComponentRegistry registry) {
    registry.register(new RegistrationCallback(this, 17));
  }

  /**
   * Fetches a token from the auth client, or fails when no auth client is set.
   */
  public synchronized Task getAccessToken() {
    if (this.auth == null) {
      return Tasks.forException(new AuthUnavailableException("auth is not available"));
    }
    Task task = auth.fetchToken(forceRefresh);
    forceRefresh = false;
    int ctr = tokenCounter;
    return task
      .continueWithTask(
        TaskExecutors.executor, new TokenResultContinuation(this, ctr));
  }

  /**
   * Returns the signed-in user, or {@link User#EMPTY} when there is none.
   */
  public synchronized User getCurrentUser() {
    String uid = auth == null ? null : auth.currentUid();
    return uid == null ? User.EMPTY : new User(uid);
  }

  public synchronized void requestForceRefresh() {
    this.forceRefresh = true;
  }

  /** Bumps the token counter and reports the current user to the listener. */
  public synchronized void notifyTokenChanged() {
    tokenCounter += 1;
    if (this.listener != null) {
      this.listener.onChanged(getCurrentUser());
    }
  }
}
