/*
 * Reads one lexer token and branches on its integer value: 1 and 0 call o with true and false, 6
 * calls f, 8 calls n, and any other value goes to a_2.n.
 */
package K4

import B3.o_2
import J4.m_2
import U3.b_2

class A_2(private val source: o_2) {
    
    suspend fun invoke(reader: b_2): m_2 {
        val lexer: a_2 = source.c as C_2
        val token = lexer.r()
        return when (token.toInt()) {
            1 -> source.o(true)
            0 -> source.o(false)
            6 -> o_2.f(source, reader)
            8 -> source.n()
            else -> a_2.n(lexer, "Can't begin reading element, unexpected token", 0, null, 6)
        }
    }
    
    suspend fun invoke(arg: Any?): m_2 {
        return invoke(arg as b_2)
    }
}
