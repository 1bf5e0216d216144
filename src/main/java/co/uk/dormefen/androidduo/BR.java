package co.uk.dormefen.androidduo;

/**
 * Binding variable ids of the app's data binding layouts, as the data binding compiler would
 * generate them: alphabetical, 0 for "_all". The values match DataBinderMapperImpl.InnerBrLookup
 * and the ids that the binding Impl classes compare against in setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int category = 1;

  public static final int company = 2;

  public static final int companyLogo = 3;

  public static final int companyName = 4;

  public static final int deal = 5;

  public static final int expiry = 6;

  public static final int flexible = 7;

  public static final int followUp = 8;

  public static final int groupItem = 9;

  public static final int info = 10;

  public static final int item = 11;

  public static final int mapOfferData = 12;

  public static final int messageSelect = 13;

  public static final int news = 14;

  public static final int newsItem = 15;

  public static final int newsItem1 = 16;

  public static final int newsItem2 = 17;

  public static final int newsItem3 = 18;

  public static final int offer = 19;

  public static final int resultsViewModel = 20;

  public static final int search = 21;

  public static final int selectMode = 22;

  public static final int selected = 23;

  public static final int type = 24;
}
