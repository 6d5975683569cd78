[{"lu_message":"Road works in ward 3 finish this week"},{"lu_message":"Health camp on Sunday at the town hall"}]
