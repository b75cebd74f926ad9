package app.enumswitch

import androidx.fragment.app.Fragment

/** The geolocation feature's settings screen, as its feature class creates it. */
class LocationSettingsFragment : Fragment()
