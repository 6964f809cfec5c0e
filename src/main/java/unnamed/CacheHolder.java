package unnamed;

public final class CacheHolder {
    /**
     * Starts from the shared lbo.b instance through an unchecked cast.
     */
    public kyy<Long, String> cache = (kyy<Long, String>) (kyy) lbo.b;
}
