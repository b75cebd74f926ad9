package keystore

/**
 * The key algorithm parameters that CipherConfig and KeyStoreManager are built with; neither reads
 * a member of them (KeyStoreManager makes its AES/CBC key with fixed settings).
 */
interface KeyAlgorithmParameters
