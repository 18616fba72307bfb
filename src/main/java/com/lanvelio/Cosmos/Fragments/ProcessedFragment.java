package com.lanvelio.Cosmos.Fragments;

import androidx.fragment.app.Fragment;

/**
 * Tab 1 of SeeAllClaimsActivityNew (MyAdapter): nothing in the code gives it content.
 */
public class ProcessedFragment extends Fragment {
}
