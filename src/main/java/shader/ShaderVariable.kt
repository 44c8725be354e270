/*
 * Wraps an attribute or uniform location looked up by name in a GL program; the private
 * constructor means instances come only from createAttribute or createUniform, which choose the
 * lookup call. Each location goes through GlUtil.checkLocation before the name is stored.
 */
package shader

import android.opengl.GLES20
import gl.GlUtil

class ShaderVariable private constructor(program: Int, type: VariableType, name: String) {
    enum class VariableType {
        ATTRIB, UNIFORM
    }

    val location: Int
    val name: String

    init {
        location = when (type) {
            VariableType.ATTRIB -> {
                GLES20.glGetAttribLocation(program, name)
            }
            VariableType.UNIFORM -> {
                GLES20.glGetUniformLocation(program, name)
            }
        }
        GlUtil.checkLocation(location, name)
        this.name = name
    }

    companion object {
        fun createAttribute(program: Int, name: String): ShaderVariable {
            return ShaderVariable(program, VariableType.ATTRIB, name)
        }

        fun createUniform(program: Int, name: String): ShaderVariable {
            return ShaderVariable(program, VariableType.UNIFORM, name)
        }
    }
}
