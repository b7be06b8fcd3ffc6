package app.ads2;

/** Stands in for Google Mobile Ads' native ad implementation: a delivered ad's texts, rating and icon. */
public final class yw extends o4.c_2 {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Double starRating;
    public final xw c;

    public yw(String headline, String body, String callToAction, Double starRating, xw icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.starRating = starRating;
        this.c = icon;
    }

    @Override
    public String a() {
        return body;
    }

    @Override
    public String b() {
        return callToAction;
    }

    @Override
    public String c() {
        return headline;
    }

    @Override
    public Double e() {
        return starRating;
    }
}
