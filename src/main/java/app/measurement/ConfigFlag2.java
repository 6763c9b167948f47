/*
 * Exposes thirty measurement configuration flags as shared constant objects that differ only by an
 * integer index. get switches on that index, touches FlagRegistry and a static holder for the
 * flag's group, then asks that group's factory for a typed flag by name, default and slot number,
 * and returns the flag's current value. Long values that serve as counts are narrowed to int
 * before return, so the boxed type of the result depends on the index. The one double flag is not
 * made through a factory method but is built and published by hand into the factory's atomic slot
 * array.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.b6_2;
import com.google.android.gms.internal.measurement.ef;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.hf;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.l6;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.n6_2;
import com.google.android.gms.internal.measurement.w5_2;
import com.google.android.gms.internal.measurement.y5_2;
import com.google.android.gms.internal.measurement.z5_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Instances hold no state besides their index, so the static constants can be shared across
 * threads; every call goes back to the flag object's get() rather than storing a result in this
 * class.
 */
public final class ConfigFlag2 implements ChunkEmbedding {
    public static final ConfigFlag2 ATTRIBUTION_MAX_TRIGGER_URIS_ENABLED = new ConfigFlag2(0);
    public static final ConfigFlag2 GBRAID_CAMPAIGN_PARAMS = new ConfigFlag2(1);
    public static final ConfigFlag2 MAX_PUBLIC_EVENTS_PER_DAY = new ConfigFlag2(2);
    public static final ConfigFlag2 MAX_STORED_EVENTS_PER_APP = new ConfigFlag2(3);
    public static final ConfigFlag2 SGTM_UPLOAD_APPS_LIST = new ConfigFlag2(4);
    public static final ConfigFlag2 MONITORING_SAMPLE_PERIOD = new ConfigFlag2(5);
    public static final ConfigFlag2 SGTM_BATCH_RETRY_INTERVAL = new ConfigFlag2(6);
    public static final ConfigFlag2 SGTM_MAX_QUEUED_BATCHES = new ConfigFlag2(7);
    public static final ConfigFlag2 NUMERIC_ID_INT_FLAG = new ConfigFlag2(8);
    public static final ConfigFlag2 SGTM_MIN_DELAY_AFTER_BROADCAST = new ConfigFlag2(9);
    public static final ConfigFlag2 TRUSTED_APPS_LIST = new ConfigFlag2(10);
    public static final ConfigFlag2 NUMERIC_ID_BOOLEAN_FLAG = new ConfigFlag2(11);
    public static final ConfigFlag2 SGTM_LONG_QUEUING_THRESHOLD = new ConfigFlag2(12);
    public static final ConfigFlag2 UPLOAD_WINDOW_INTERVAL = new ConfigFlag2(13);
    public static final ConfigFlag2 DEBUG_UPLOAD_INTERVAL = new ConfigFlag2(14);
    public static final ConfigFlag2 STALE_DATA_DELETION_INTERVAL = new ConfigFlag2(15);
    public static final ConfigFlag2 CONFIG_URL_AUTHORITY = new ConfigFlag2(16);
    public static final ConfigFlag2 UPLOAD_MAX_QUEUE_TIME = new ConfigFlag2(17);
    public static final ConfigFlag2 AUDIENCE_FILTER_RESULT_MAX_COUNT = new ConfigFlag2(18);
    public static final ConfigFlag2 TEST_BOOLEAN_FLAG = new ConfigFlag2(19);
    public static final ConfigFlag2 TEST_LONG_FLAG = new ConfigFlag2(20);
    public static final ConfigFlag2 TEST_DOUBLE_FLAG = new ConfigFlag2(21);
    public static final ConfigFlag2 MAX_EVENT_PARAMETER_VALUE_LENGTH = new ConfigFlag2(22);
    public static final ConfigFlag2 APP_INSTANCE_ID_TTL = new ConfigFlag2(23);
    public static final ConfigFlag2 MAX_DAILY_DCU_REALTIME_EVENTS = new ConfigFlag2(24);
    public static final ConfigFlag2 ATTRIBUTION_URI_PATH = new ConfigFlag2(25);
    public static final ConfigFlag2 ATTRIBUTION_USER_PROPERTIES = new ConfigFlag2(26);
    public static final ConfigFlag2 MAX_BUNDLE_SIZE = new ConfigFlag2(27);
    public static final ConfigFlag2 MIN_TIME_AFTER_BOOT_SECONDS = new ConfigFlag2(28);
    public static final ConfigFlag2 NOTIFY_TRIGGER_URIS_ON_BACKGROUNDED = new ConfigFlag2(29);
    /**
     * Chooses the branch in get: 0 through 28 have their own cases, and every other value,
     * including 29, a negative number or anything above 29, falls to the default branch.
     */
    public final int index;

    /**
     * No range check is made, so new ConfigFlag2(99).get() returns the same Boolean as
     * NOTIFY_TRIGGER_URIS_ON_BACKGROUNDED.
     */
    public ConfigFlag2(int index) {
        this.index = index;
    }

    // Each index reads one measurement flag; the registry read forces its static initialization first.
    @Override
    public final Object get() {
        // The runtime type of the result depends on the branch: Boolean for 0, 11, 19 and the
        // default, String for 1, 4, 10, 16, 25 and 26, Integer for 2, 3, 7, 8, 18, 22, 24, 27 and
        // 28, Long for the other numeric cases, and Double for 21; callers must cast to match.
        switch (this.index) {
            case 0: {
                List flags = FlagRegistry.flags;
                z5_2.b.get();
                // Unlike most cases, this one goes through the z5_2 holder and the b6_2 factory
                // rather than h4_2 and j4_2, and the default it passes is true.
                return (Boolean) b6_2.a.p(2,
                        "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true).get();
            }

            case 1: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                // The default is one comma-separated string of three names; it is returned whole,
                // and no splitting is done in this method.
                return (String) j4_2.a.E(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update",
                        "gclid,gbraid,gad_campaignid").get();
            }

            case 2: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                // The factory yields a Long and the (int) cast keeps only its low 32 bits, so the
                // default 50000L comes back as Integer 50000, while a value beyond
                // Integer.MAX_VALUE would wrap to a different int.
                return (int) ((Long) j4_2.a.v("measurement.upload.max_public_events_per_day", 50000L, 77).get())
                        .longValue();
            }

            case 3: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (int) ((Long) j4_2.a.v("measurement.store.max_stored_events_per_app", 100000L, 20).get())
                        .longValue();
            }

            case 4: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (String) j4_2.a.E(48, "measurement.sgtm.service_upload_apps_list", "example.retail.fashion")
                        .get();
            }

            case 5: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                // Returned as a Long without narrowing; the default of 86400000 milliseconds is 24
                // hours, since 86400000 / 3600000 = 24.
                return (Long) j4_2.a.v("measurement.monitoring.sample_period_millis", 86400000L, 28).get();
            }

            case 6: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (Long) j4_2.a.v("measurement.sgtm.batch.retry_interval", 120000L, 40).get();
            }

            case 7: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (int) ((Long) j4_2.a.v("measurement.sgtm.upload.max_queued_batches", 5000L, 52).get())
                        .longValue();
            }

            case 8: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                // This flag's name is a numeric string, used as it stands; its Long result is
                // narrowed to int like the other counts.
                return (int) ((Long) j4_2.a.v("45784435", 50L, 50).get()).longValue();
            }

            case 9: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (Long) j4_2.a.v("measurement.sgtm.upload.min_delay_after_broadcast", 1000L, 54).get();
            }

            case 10: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                // The default is a single comma-separated string of package-style names, returned
                // as one value rather than as a list.
                return (String) j4_2.a.E(44, "45811201",
                        "example.retail.fashion,example.retail.outlet,example.finance.banking,com.measurement.testapp,example.home.furniture,example.travel.flights,example.retail.drugstore")
                        .get();
            }

            case 11: {
                List flags = FlagRegistry.flags;
                // Unlike the others, this branch reaches its holder through l6.b.a.a with a cast
                // to m6_2, which throws ClassCastException if that field holds another type,
                // before reading from n6_2.a.
                m6_2 flagSource = (m6_2) l6.b.a.a;
                return (Boolean) n6_2.a.p(1, "45847121", false).get();
            }

            case 12: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (Long) j4_2.a.v("measurement.sgtm.batch.long_queuing_threshold", 14400000L, 39).get();
            }

            case 13: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (Long) j4_2.a.v("measurement.upload.window_interval", 3600000L, 84).get();
            }

            case 14: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (Long) j4_2.a.v("measurement.upload.debug_upload_interval", 1000L, 9).get();
            }

            case 15: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (Long) j4_2.a.v("measurement.upload.stale_data_deletion_interval", 86400000L, 58).get();
            }

            case 16: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (String) j4_2.a.E(7, "measurement.config.url_authority", "app-measurement.com").get();
            }

            case 17: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (Long) j4_2.a.v("measurement.upload.max_queue_time", 518400000L, 78).get();
            }

            case 18: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (int) ((Long) j4_2.a.v("measurement.audience.filter_result_max_count", 200L, 22).get())
                        .longValue();
            }

            case 19: {
                List flags = FlagRegistry.flags;
                w5_2.b.get();
                return (Boolean) y5_2.a.p(0, "measurement.test.boolean_flag", false).get();
            }

            case 20: {
                List flags = FlagRegistry.flags;
                w5_2.b.get();
                return (Long) y5_2.a.v("measurement.test.long_flag", -1L, 4).get();
            }

            case 21: {
                List flags = FlagRegistry.flags;
                w5_2.b.get();
                // The factory's b field is used as an AtomicReferenceArray of created flags, with
                // slot 2 holding the double flag, and its c field leads to the source that a new
                // flag is built from.
                k0.m_2 factory = y5_2.a;
                AtomicReferenceArray cache = (AtomicReferenceArray) factory.b;
                hf flag = (hf) cache.get(2);
                // A null slot means no thread has published the flag yet.
                if (flag == null) {
                    // Lazily create the double flag and publish it into the shared cache slot.
                    com.google.android.gms.common.api.internal.j_2 flagSource = (com.google.android.gms.common.api.internal.j_2) ((m7_2) factory.c).b;
                    // Several threads can reach this line at once, and each builds its own ef;
                    // only one of them is kept in the slot.
                    flag = new ef("measurement.test.double_flag", flagSource);
                    do {
                        // compareAndSet installs this thread's flag only if the slot is still
                        // empty, and on success that newly published flag answers the call.
                        if (cache.compareAndSet(2, null, flag)) {
                            return (Double) flag.get();
                        }
                    } while (cache.get(2) == null);
                    // Reached when the swap failed because another thread filled the slot first;
                    // the loop stops once the slot is non-null, and the winner's flag is read
                    // back, so every caller uses the one published instance and this thread's ef
                    // is dropped.
                    flag = (hf) cache.get(2);
                }
                // Serves both the case where the slot was already filled on entry and the case
                // where this thread lost the race.
                return (Double) flag.get();
            }

            case 22: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (int) ((Long) j4_2.a.v("measurement.upload.max_event_parameter_value_length", 500L, 19).get())
                        .longValue();
            }

            case 23: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (Long) j4_2.a.v("measurement.redaction.app_instance_id.ttl", 7200000L, 67).get();
            }

            case 24: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (int) ((Long) j4_2.a.v("measurement.dma_consent.max_daily_dcu_realtime_events", 1L, 18).get())
                        .longValue();
            }

            case 25: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (String) j4_2.a.E(63, "measurement.rb.attribution.uri_path",
                        "privacy-sandbox/register-app-conversion").get();
            }

            case 26: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                // The default uses both '|' and ',' as separators, and it is returned as one raw
                // string without being parsed here.
                return (String) j4_2.a.E(85, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot")
                        .get();
            }

            case 27: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (int) ((Long) j4_2.a.v("measurement.upload.max_bundle_size", 65536L, 71).get()).longValue();
            }

            case 28: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (int) ((Long) j4_2.a.v("measurement.rb.attribution.client.min_time_after_boot_seconds", 90L,
                        60).get()).longValue();
            }

            // Covers index 29 and any index outside 0 to 28, so an out-of-range index never throws
            // here but reads this boolean flag, whose default is true.
            default: {
                List flags = FlagRegistry.flags;
                h4_2.b.get();
                return (Boolean) j4_2.a.p(30, "measurement.config.notify_trigger_uris_on_backgrounded", true).get();
            }
        }
    }
}
