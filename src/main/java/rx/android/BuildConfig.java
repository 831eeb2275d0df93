package rx.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "rx.android";
  public static final String BUILD_TYPE = null;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  private static int rotationB = 1;
  private static int seed = 24;
  private static int rotationA = 0;
  private static final byte[] encodedBytes = new byte[] {41, 65, -44, -53, 15, -5, 9, 6, -16, 16};

  // Builds a string from encodedBytes: each next byte is the running value minus the next table byte plus 2.
  private static String decodeString(
      byte valueBase,
      short startIndex,
      short lengthBase)
  {
    try {
      byte[] arrayToReturn = encodedBytes;
      int o = 4 + startIndex * 4;
      int v = valueBase * 2 + 114;
      int n = 7 + lengthBase * 2;
      int i = -1;
      byte[] result = new byte[n];
      n--;
      int sum;
      if (arrayToReturn == null) {
        sum = o;
        int counter = rotationA + 29;
        rotationB = counter % 128;
      } else {
        result[++i] = (byte) v;
        if (i == n) {
          return new String(result, 0);
        }
        sum = v;
        v = arrayToReturn[o];
      }
      while (true) {
        sum = sum - v + 2;
        o++;
        int counter = rotationB + 69;
        rotationA = counter % 128;
        result[++i] = (byte) sum;
        if (i == n) {
          break;
        }
        v = arrayToReturn[o];
      }
      return new String(result, 0);
    } catch (Exception e) {
      throw e;
    }
  }
}
