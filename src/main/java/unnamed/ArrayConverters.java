/*
 * Unboxes lists of Float or Integer into primitive arrays of the same length. It copies the list
 * with toArray and checks each element for null before unboxing it. An empty list gives an empty
 * array.
 */
package unnamed;

import java.util.List;

/**
 * Utility methods for converting lists of boxed values into primitive arrays.
 */
public final class ArrayConverters {

  public static float[] toFloatArray(List<Float> floatList) {
    Object[] floatArray = floatList.toArray();
    int arrayLength = floatArray.length;
    float[] result = new float[arrayLength];
    for (int i = 0; i < arrayLength; i++) {
      // A null entry throws NullPointerException with a message naming the gradient field, instead
      // of failing without a message during unboxing.
      if (floatArray[i] == null) {
        throw new NullPointerException("Invalid gradient position");
      }
      result[i] = (Float) floatArray[i];
    }

    return result;
  }

  public static int[] toIntArray(List<Integer> intList) {
    Object[] intArray = intList.toArray();
    int arrayLength = intArray.length;
    int[] result = new int[arrayLength];
    for (int i = 0; i < arrayLength; i++) {
      if (intArray[i] == null) {
        throw new NullPointerException("Invalid gradient color");
      }
      result[i] = (Integer) intArray[i];
    }
    return result;
  }
}
