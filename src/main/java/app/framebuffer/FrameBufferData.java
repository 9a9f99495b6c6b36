/*
 * Holds two long handles and a byte array in final fields and gives them value semantics: equals,
 * hashCode and toString all cover both handles and the array's contents.
 */
package app.framebuffer;

import java.util.Arrays;

public final class FrameBufferData {
   public final long frameBufferHandle;
   public final long byteArrayHandle;
   public final byte[] byteArray;

   public FrameBufferData(long frameBufferHandle, long byteArrayHandle, byte[] byteArray) {
      this.frameBufferHandle = frameBufferHandle;
      this.byteArrayHandle = byteArrayHandle;
      // Rejecting null here means the array-based methods below always receive a real array.
      if (byteArray == null) {
         throw new NullPointerException("Null byteArray");
      } else {
         this.byteArray = byteArray;
      }
   }

   @Override
   public final boolean equals(Object o) {
      boolean equal = true;
      if (o == this) {
         return true;
      } else {
         boolean result;
         if (o instanceof FrameBufferData) {
            FrameBufferData other = (FrameBufferData)o;
            // Arrays.equals compares contents, so two instances with separate arrays holding the
            // same bytes are equal; writing into the array later changes both equality and hash.
            if (this.frameBufferHandle != other.frameBufferHandle || this.byteArrayHandle != other.byteArrayHandle || !Arrays.equals(this.byteArray, other.byteArray)) {
               equal = false;
            }

            result = equal;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      long handle = this.frameBufferHandle;
      // Folds the 64-bit handle to 32 bits by XORing its high half into its low half.
      int hash = (int)(handle ^ handle >>> 32);
      handle = this.byteArrayHandle;
      return ((hash ^ 1000003) * 1000003 ^ (int)(handle ^ handle >>> 32)) * 1000003 ^ Arrays.hashCode(this.byteArray);
   }

   @Override
   public final String toString() {
      return "FrameBufferData{frameBufferHandle=" + this.frameBufferHandle + ", byteArrayHandle=" + this.byteArrayHandle + ", byteArray=" + Arrays.toString(this.byteArray) + "}";
   }
}
