/*
 * Resolves the IWallet from CoreIoC on every getWallet call and throws IllegalArgumentException
 * when none is registered.
 */
package prirovo

import ioc.CoreIoC
import wallet.IWallet as Wallet

class WalletProvider(private val coreIoC: CoreIoC){

    fun getWallet(): Wallet {
        return coreIoC.resolve(Wallet::class.java)
            ?: throw IllegalArgumentException("Please ensure that IWallet is registered on CoreIoC")
    }
}
