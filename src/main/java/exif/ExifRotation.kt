/*
 * Reads the EXIF orientation as rotation degrees from bytes or a file; the file and safe variants
 * return 0 on any exception.
 */
package exif

import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException

object ExifRotation {
    /**
     * Throws on unreadable data; callers wanting a default use safeRotationFromBytes.
     */
    @Throws(IOException::class)
    fun rotationFromBytes(byteArray: ByteArray): Int =
        ExifInterface(ByteArrayInputStream(byteArray)).rotationDegrees

    fun rotationFromFile(file: File): Int =
        try { ExifInterface(file.absolutePath).rotationDegrees } catch (_: Exception) { 0 }

    fun safeRotationFromBytes(bytes: ByteArray): Int =
        try { rotationFromBytes(bytes) } catch (_: Exception) { 0 }
}
