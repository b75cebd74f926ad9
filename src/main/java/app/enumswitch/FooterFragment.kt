package app.enumswitch

import androidx.fragment.app.Fragment

/** The account menu's Footer screen, as its feature class creates it. */
class FooterFragment : Fragment()
