/*
 * Enumerates analytics parameter keys as bare constants with no members. Their names mix styles,
 * such as CID, Text0 to Text9 and trigger, and name returns each exactly as written.
 */
package co.uk.dormefen.androidduo.analytics

enum class AnalyticsParameter {
    CID, CompanyName, Position, Name, OID,
    OfferName, URL, URLName, GroupName, Row, TypeID, TypeName, MID,
    Title, NID, Posted, CatID, CategoryName, Caption, Email, Phrase, Location,
    Type, Postcode, County, Other, Days, StatusCode, Code,
    Text0, Text1, Text2, Text3, Text4, Text5, Text6, Text7, Text8, Text9, Question, Section, Path,

    HasActivity, ValidSession, CognitoError, Auth0Error, UserAPIError, trigger, TestUser

}
