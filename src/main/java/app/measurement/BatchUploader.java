/*
 * Sends an encoded measurement batch to the request's URL by queuing the work on the runtime's
 * worker, and reports whether the device has an active network connection. upload() checks the
 * calling thread and initialization first. It then parses the URL, serializes the body and wraps
 * everything, including the callback, into an UploadTask for the worker. If the URL cannot be
 * parsed, it logs an error instead of sending.
 */
package app.measurement;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.fc;
import com.google.android.gms.internal.measurement.r9_2;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class BatchUploader extends ServiceComponent {
  public final int mode;

  public BatchUploader(MeasurementService context, int mode) {
    super(context);
    this.mode = mode;
  }

  private final void clearState() {}

  private final void releaseResources() {}

  public void upload(
      final String str, UploadRequest request, final fc body, final UploadCallback callback) {
    final String url = request.url;
    MeasurementRuntime runtime = (MeasurementRuntime) host;
    verifyThread();
    verifyInitialized();
    try {
      URI uri = new URI(url);
      URL parsedUrl = uri.toURL();
      service.prepareUpload();
      final byte[] byteArray = body.a();
      r9_2 worker = runtime.worker;
      MeasurementRuntime.ensureInitialized(worker);
      final Map map = request.headers;
      UploadTask uploadTask = new UploadTask(
          this,
          str,
          parsedUrl,
          byteArray,
          (map == null ? Collections.emptyMap() : map),
          callback);
      worker.G(uploadTask);
    } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
      MeasurementLog log = runtime.log;
      MeasurementRuntime.ensureInitialized(log);
      log.error.log(MeasurementLog.wrapAppId(str), url, "Failed to parse URL. Not uploading MeasurementBatch. appId");
    }
  }

  @Override
  public final void onReset() {
    int mode = this.mode;
  }

  public boolean isNetworkConnected() {
    verifyInitialized();
    ConnectivityManager connectivityManager =
        (ConnectivityManager) ((MeasurementRuntime) host).context.getSystemService("connectivity");
    NetworkInfo activeNetworkInfo = null;
    if (connectivityManager != null) {
      try {
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      } catch (SecurityException e) {
        // no permission to read the network state: treated as not connected
      }
    }
    // Returns false when the connectivity service is absent, the lookup throws SecurityException,
    // or no network is active or connected.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }
}
