package stats;

/** The reporter of a site without a media-statistics account: reports go nowhere. */
public class EmptyStatsReporter extends StatsReporter {
    @Override
    protected void record(String type, Object... keyValues) {
    }
}
