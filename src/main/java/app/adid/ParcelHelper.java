package app.adid;

/** Parcel helpers of the binder proxies; initFlag is read to load this class first. */
public final class ParcelHelper {
    public static int initFlag;

    private ParcelHelper() {
    }
}
