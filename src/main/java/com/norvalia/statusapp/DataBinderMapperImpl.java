package com.norvalia.statusapp;

import android.util.SparseIntArray;

import e.l.a;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a {
  static {
    new SparseIntArray(0);
  }

  @Override
  public List<a> a() {
    // Holds just the base adapters mapper, so binding lookups go only through it.
    ArrayList<a> result = new ArrayList<a>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
