package app.enumswitch

import androidx.fragment.app.Fragment

/** The account menu's Wallet screen, as its feature class creates it. */
class WalletFragment : Fragment()
