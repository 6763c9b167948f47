/*
 * Exposes thirty measurement configuration values as shared constant objects, each holding a fixed
 * index, and reads the value on demand. A caller takes one of the static constants and calls
 * get(). get() switches on the index, touches FlagRegistry and a per-group holder, then asks that
 * group's factory for a flag built from a name, a default and a number, and reads it. The result
 * is returned as Object, so each caller must cast it to the type its branch yields: Boolean,
 * Integer, Long or String.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.b6_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.l6;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.android.gms.internal.measurement.n6_2;
import com.google.android.gms.internal.measurement.w5_2;
import com.google.android.gms.internal.measurement.y5_2;
import com.google.android.gms.internal.measurement.z5_2;

import java.util.List;

/**
 * ChunkEmbedding is implemented only through get(), and an instance holds nothing but its index,
 * so two objects with the same index behave the same.
 */
public final class ConfigFlag implements ChunkEmbedding {
  /**
   * Each constant's constructor argument must equal the case number in get() that reads its flag;
   * renumbering here without changing the switch would make a constant return another flag's value
   * and type.
   */
  public static final ConfigFlag attributionTriggerRedactionEnabled = new ConfigFlag(0);
  public static final ConfigFlag attributionTriggerUrisHighPriority = new ConfigFlag(1);
  public static final ConfigFlag maxErrorEventsPerDay = new ConfigFlag(2);
  public static final ConfigFlag maxRealtimeEventsPerDay = new ConfigFlag(3);
  public static final ConfigFlag sgtmGoogleSignalUrl = new ConfigFlag(4);

  public static final ConfigFlag sgtmBackoffHttpCodes = new ConfigFlag(5);

  public static final ConfigFlag sgtmRetryMaxWait = new ConfigFlag(6);
  public static final ConfigFlag sgtmBatchRetryMaxCount = new ConfigFlag(7);
  public static final ConfigFlag legacyConfigTtl = new ConfigFlag(8);
  public static final ConfigFlag configCacheTime = new ConfigFlag(9);
  public static final ConfigFlag minimumIntervalFlagTtl = new ConfigFlag(10);

  public static final ConfigFlag bundleAttributionFlag = new ConfigFlag(11);
  public static final ConfigFlag realtimeUploadWindow = new ConfigFlag(12);
  public static final ConfigFlag backoffPeriod = new ConfigFlag(13);
  public static final ConfigFlag realtimeUploadInterval = new ConfigFlag(14);
  public static final ConfigFlag alarmMinimumInterval = new ConfigFlag(15);
  public static final ConfigFlag initialUploadDelayTime = new ConfigFlag(16);
  public static final ConfigFlag retryCount = new ConfigFlag(17);
  public static final ConfigFlag maxCurrencyTracked = new ConfigFlag(18);
  public static final ConfigFlag serviceReconnectMillis = new ConfigFlag(19);
  public static final ConfigFlag maxBundles = new ConfigFlag(20);
  public static final ConfigFlag testIntFlag = new ConfigFlag(21);
  public static final ConfigFlag maxItemScopedCustomParameters = new ConfigFlag(22);
  public static final ConfigFlag attributionCacheTtl = new ConfigFlag(23);

  public static final ConfigFlag minAdServicesVersion = new ConfigFlag(24);
  public static final ConfigFlag attributionUriAuthority = new ConfigFlag(25);
  public static final ConfigFlag attributionAppAllowlist = new ConfigFlag(26);
  public static final ConfigFlag attributionQueryParametersToRemove = new ConfigFlag(27);
  public static final ConfigFlag attributionMaxRetryDelaySeconds = new ConfigFlag(28);
  public static final ConfigFlag bundleForAllAppsOnBackgrounded = new ConfigFlag(29);

  /**
   * Selects the switch branch in get(); being final, it ties each constant to one flag for its
   * lifetime.
   */
  public final int index;

  /**
   * The constructor is public and takes any int without checking it; every index outside 0 to 28
   * falls through to the default branch of get().
   */
  public ConfigFlag(int i) {
    this.index = i;
  }

  /**
   * Nothing is stored between calls, so every call builds the flag lookup again and reads it
   * afresh.
   */
  @Override
  public final Object get() {
    // Each branch loads the flag registry and the flag's source before reading the value.
    switch (index) {
      case 0:
        {
          // Reading this static field makes sure FlagRegistry's class is initialized before the
          // flag is built; the local itself is never used afterwards.
          List flags = FlagRegistry.flags;
          // The return value is discarded, so the call stays only for what it does when invoked,
          // before b6_2 builds the flag.
          z5_2.b.get();
          return (Boolean) b6_2.a.p(5, "measurement.rb.attribution.enable_trigger_redaction", true).get();
        }
      case 1:
        {
          List flags = FlagRegistry.flags;
          z5_2.b.get();
          return (Boolean) b6_2.a.p(1, "measurement.rb.attribution.service.trigger_uris_high_priority", true)
              .get();
        }
      case 2:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          // Integer-typed flags are read as Long and narrowed with an int cast, which keeps the
          // low 32 bits: a stored 4294967297 would come back as 1, while the default of 1000
          // passes through unchanged.
          return (int) ((Long) j4_2.a.v("measurement.upload.max_error_events_per_day", 1000L, 74).get())
              .longValue();
        }
      case 3:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (int) ((Long) j4_2.a.v("measurement.upload.max_realtime_events_per_day", 10L, 79).get())
              .longValue();
        }
      case 4:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          // String flags go through E, whose argument order differs from v: the number comes
          // first, then the name, then the default.
          return (String) j4_2.a.E(16, "measurement.sgtm.google_signal.url",
              "https://app-measurement.com/s/d").get();
        }

      case 5:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          // The default is a comma-separated list of HTTP status codes returned as one String;
          // splitting and parsing it is left to the caller.
          return (String) j4_2.a.E(49, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
        }

      case 6:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          // Long-typed flags are returned boxed without narrowing, so the full 64-bit value
          // reaches the caller.
          return (Long) j4_2.a.v("measurement.sgtm.upload.retry_max_wait", 7200000L, 57).get();
        }
      case 7:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          // The default is negative, so callers of this flag must be ready to receive -1.
          return (int) ((Long) j4_2.a.v("measurement.sgtm.batch.retry_max_count", -1L, 41).get()).longValue();
        }
      case 8:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          // Some flags are looked up under a numeric string name rather than a dotted path; the
          // name is passed through as it stands.
          return (Long) j4_2.a.v("45786130", 20000L, 43).get();
        }
      case 9:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (Long) j4_2.a.v("measurement.config.cache_time", 86400000L, 5).get();
        }
      case 10:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (Long) j4_2.a.v("45811200", 3600000L, 45).get();
        }

      case 11:
        {
          List flags = FlagRegistry.flags;
          // Only this branch takes its holder from l6 and reads through n6_2 instead of j4_2; the
          // cast throws ClassCastException if l6.b.a.a holds another type, and the local is never
          // used.
          m6_2 flagSource = (m6_2) l6.b.a.a;
          return (Boolean) n6_2.a.p(4, "45845613", false).get();
        }
      case 12:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (Long) j4_2.a.v("45782767", 300000L, 46).get();
        }
      case 13:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (Long) j4_2.a.v("measurement.upload.backoff_period", 43200000L, 68).get();
        }
      case 14:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (Long) j4_2.a.v("measurement.upload.realtime_upload_interval", 10000L, 32).get();
        }
      case 15:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (Long) j4_2.a.v("measurement.alarm_manager.minimum_interval", 60000L, 26).get();
        }
      case 16:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (Long) j4_2.a.v("measurement.upload.initial_upload_delay_time", 15000L, 69).get();
        }
      case 17:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (int) ((Long) j4_2.a.v("measurement.upload.retry_count", 6L, 81).get()).longValue();
        }
      case 18:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (int) ((Long) j4_2.a.v("measurement.lifetimevalue.max_currency_tracked", 4L, 17).get())
              .longValue();
        }
      case 19:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (Long) j4_2.a.v("measurement.service_client.reconnect_millis", 1000L, 37).get();
        }
      case 20:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (int) ((Long) j4_2.a.v("measurement.upload.max_bundles", 100L, 72).get()).longValue();
        }
      case 21:
        {
          List flags = FlagRegistry.flags;
          // Only this test flag reads from the w5_2 and y5_2 pair; its default of -2 is narrowed
          // to int like the other integer flags.
          w5_2.b.get();
          return (int) ((Long) y5_2.a.v("measurement.test.int_flag", -2L, 3).get()).longValue();
        }
      case 22:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (int) ((Long) j4_2.a.v("measurement.upload.max_item_scoped_custom_parameters", 27L, 23).get())
              .longValue();
        }
      case 23:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (Long) j4_2.a.v("measurement.sdk.attribution.cache.ttl", 604800000L, 66).get();
        }

      case 24:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (int) ((Long) j4_2.a.v("measurement.rb.attribution.client.min_ad_services_version", 7L, 25)
              .get()).longValue();
        }
      case 25:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (String) j4_2.a.E(61, "measurement.rb.attribution.uri_authority", "google-analytics.com")
              .get();
        }
      case 26:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (String) j4_2.a.E(31, "measurement.rb.attribution.app_allowlist", "").get();
        }
      case 27:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (String) j4_2.a.E(64, "measurement.rb.attribution.query_parameters_to_remove", "").get();
        }
      case 28:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (int) ((Long) j4_2.a.v("measurement.rb.attribution.max_retry_delay_seconds", 16L, 59).get())
              .longValue();
        }

      // Covers index 29 and every unmatched index, so a ConfigFlag built with 30 or -1 returns the
      // bundle_for_all_apps_on_backgrounded Boolean.
      default:
        {
          List flags = FlagRegistry.flags;
          h4_2.b.get();
          return (Boolean) j4_2.a.p(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get();
        }
    }
  }
}
