package unnamed;

import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature;

/** The rule dialog of AppUsageStatsTextFormatFeature (%s stands for the value). */
public final class UsageStatsListener extends FormatDialogCallback {
    public UsageStatsListener(AppUsageStatsTextFormatFeature feature) {
        // The fourth argument "%s" is the placeholder that the rule text uses for the value.
        super(feature, AppUsageStatsTextFormatFeature.KEY, AppUsageStatsTextFormatFeature.DEFAULT, "%s");
    }
}
